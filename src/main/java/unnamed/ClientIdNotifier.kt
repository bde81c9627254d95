/*
 * Hands on changes to the subscribers of updates.
 */
package unnamed

import io.reactivex.subjects.PublishSubject

class ClientIdNotifier {
    val updates: PublishSubject<Any> = PublishSubject.create()

    fun publish(value: Any) {
        updates.onNext(value)
    }
}
