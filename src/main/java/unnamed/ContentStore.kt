/*
 * The bundled default content, and the content work the client hands it, run one at a time.
 */
package unnamed

import android.content.Context
import com.talvotix.sdk.model.DefaultContentItem
import java.util.concurrent.Executors

internal class ContentStore(val context: Context) {
    @Volatile
    var defaultContent: List<DefaultContentItem> = listOf()

    private val executor = Executors.newSingleThreadExecutor()

    fun execute(task: () -> Unit) {
        executor.execute(task)
    }

    /**
     * Re-reads the content state after the user's status changed.
     */
    fun refresh() {
        ErrorLogger.log(Thread.currentThread(), StringBuilder("[Talvotix]["), ']', "Content refreshed: ${defaultContent.size} default items.")
    }
}
