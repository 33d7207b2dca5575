package in.wellazo.stub;

/**
 * The stand-in server's requests of one area (see StubServer).
 */
final class AuthRoutes {
    private AuthRoutes() {
    }

    static void register(StubServer server) {
    }
}
