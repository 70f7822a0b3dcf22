// Stand-in for Play services' TaskExecutors (obfuscated a6.d_2; not served here): a (MAIN_THREAD) runs
// each command on the main thread.
package a6;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class d_2 {

    public static final Executor a = new Executor() {
        @Override
        public void execute(Runnable command) {
            new Handler(Looper.getMainLooper()).post(command);
        }
    };
}
