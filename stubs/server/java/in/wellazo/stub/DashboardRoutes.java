package in.wellazo.stub;

/**
 * The stand-in server's requests of one area (see StubServer).
 */
final class DashboardRoutes {
    private DashboardRoutes() {
    }

    static void register(StubServer server) {
    }
}
