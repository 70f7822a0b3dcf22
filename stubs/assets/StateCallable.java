// Stand-in for a Play Asset Delivery internal type named by TaskDispatcher (not served here).
package assets;

public interface StateCallable {
    Object applySessionUpdate();
}
