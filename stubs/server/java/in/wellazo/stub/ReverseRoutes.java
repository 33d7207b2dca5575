package in.wellazo.stub;

/**
 * The stand-in server's requests of one area (see StubServer).
 */
final class ReverseRoutes {
    private ReverseRoutes() {
    }

    static void register(StubServer server) {
    }
}
