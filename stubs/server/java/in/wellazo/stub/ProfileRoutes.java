package in.wellazo.stub;

/**
 * The stand-in server's requests of one area (see StubServer).
 */
final class ProfileRoutes {
    private ProfileRoutes() {
    }

    static void register(StubServer server) {
    }
}
