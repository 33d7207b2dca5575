package in.wellazo.stub;

/**
 * The stand-in server's requests of one area (see StubServer).
 */
final class LoginRoutes {
    private LoginRoutes() {
    }

    static void register(StubServer server) {
    }
}
