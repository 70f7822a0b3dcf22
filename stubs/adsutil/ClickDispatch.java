// Stand-in for a Google Mobile Ads internal type named by TaskDispatcher (not served here).
package adsutil;

public class ClickDispatch implements Runnable {
    public ClickDispatch(fiam.DeveloperListenerManager.ClickListenerExecutor listener, model.InAppMessageModel message,
            model.Action action) {
    }

    @Override
    public void run() {
    }
}
