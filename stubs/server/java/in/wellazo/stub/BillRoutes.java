package in.wellazo.stub;

/**
 * The stand-in server's requests of one area (see StubServer).
 */
final class BillRoutes {
    private BillRoutes() {
    }

    static void register(StubServer server) {
    }
}
