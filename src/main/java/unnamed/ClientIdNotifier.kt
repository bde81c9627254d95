/*
 * Hands on changes to whoever listens: a campaign whose available nested campaigns changed, or
 * the client id that the client took from a token's common_client_id.
 */
package unnamed

import io.reactivex.subjects.PublishSubject

class ClientIdNotifier {
    val changes: PublishSubject<Any> = PublishSubject.create()

    fun publish(value: Any) {
        changes.onNext(value)
    }

    fun onClientIdChanged(clientId: String) {
        publish(clientId)
    }
}
