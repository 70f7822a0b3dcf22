// Stand-in for a Firebase In-App Messaging internal type named by TaskDispatcher (not served here).
package fiam;

public class ApiClient {
    public ProviderInstallerHelper providerInstaller;
    public java.util.function.Supplier<GrpcClient> grpcClientProvider;
    public firebase.AppInstance firebaseApp;
    public android.content.Context context;
    public Clock clock;
}
