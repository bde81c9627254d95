/*
 * Tells whoever listens that the client took another client's id (from a token's
 * common_client_id).
 */
package unnamed

import io.reactivex.subjects.PublishSubject

class ClientIdNotifier {
    val changes: PublishSubject<String> = PublishSubject.create()

    fun onClientIdChanged(clientId: String) {
        changes.onNext(clientId)
    }
}
