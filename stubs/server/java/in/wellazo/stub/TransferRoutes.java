package in.wellazo.stub;

/**
 * The stand-in server's requests of one area (see StubServer).
 */
final class TransferRoutes {
    private TransferRoutes() {
    }

    static void register(StubServer server) {
    }
}
