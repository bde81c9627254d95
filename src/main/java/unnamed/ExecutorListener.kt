/*
 * A call whose callbacks are to run on the executor.
 */
package unnamed

import java.util.concurrent.Executor
import retrofit2.Call

class ExecutorListener(val executor: Executor, val call: Call<*>)
