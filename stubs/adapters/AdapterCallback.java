// Stand-in for a Google Mobile Ads adapter callback named by TaskDispatcher (not served here).
package adapters;

public interface AdapterCallback {
}
