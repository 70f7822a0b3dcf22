// Stand-in for Play services' Task (obfuscated a6.i_2; not served here): a task that has already
// completed with its result, so a success listener runs at once on the given executor.
package a6;

import java.util.concurrent.Executor;

public class i_2 {

    public final Object result;

    public i_2(Object result) {
        this.result = result;
    }

    /** addOnSuccessListener(Executor, OnSuccessListener). */
    public i_2 a(Executor executor, final b_2 listener) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                listener.e(result);
            }
        });
        return this;
    }
}
