package unnamed;

/**
 * A message the game publisher's login page posts to its bridge; the bridge answers every one
 * alike, so only its method is read.
 */
public class BridgeMessage {
    /**
     * The only field here; any other key a message carries is not kept.
     */
    public String method;
}
