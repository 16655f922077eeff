/*
 * Checks type filtering, priority order and unsubscribing during dispatch.
 */
package re.tsuku.fastbus;

public class FastBusTest {

    private String calls = "";
    private Subscription subscription;

    @Subscribe(100)
    private final Listener<Event> any = event -> calls += "a";

    @Subscribe
    private void typed(final Start event) {
        calls += "b";
        subscription.unsubscribe();
    }

    public void testPost() {
        final FastBus bus = new FastBus();
        subscription = bus.subscribe(this);
        bus.post(new Event() { });
        bus.post(new Start());
        bus.post(new Start());
        // The bare event reaches only any; the first Start runs any, then typed, which
        // unsubscribes both, so the second Start reaches nothing.
        assert calls.equals("aab");
    }

    static final class Start implements Event {
    }
}
