package re.tsuku.fastbus;

public class FastBusTest {

    private String calls = "";

    @Subscribe(100)
    private final Listener<Event> any = event -> calls += "a";

    @Subscribe
    private void typed(final Start event) {
        calls += "b";
    }

    public void testPost() {
        final FastBus bus = new FastBus();
        final Subscription subscription = bus.subscribe(this);
        bus.post(new Start());
        bus.post(new Event() { });
        subscription.unsubscribe();
        bus.post(new Start());
        assert calls.equals("aba");
    }

    static final class Start implements Event {
    }
}
