package app.media;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BinaryOperator;

/**
 * Signal sources: entries by ad unit id, then by slot key, and adapters by name. keyMapper maps
 * (slot key, ad unit id) to the slot key to fall back to.
 */
public final class SignalRegistry {
    public final Map<String, Map<String, List<SignalEntry>>> entries = new HashMap<>();
    public final BinaryOperator<String> keyMapper;
    public final Map<String, SignalAdapter> adapters = new HashMap<>();

    public SignalRegistry(BinaryOperator<String> keyMapper) {
        this.keyMapper = keyMapper;
    }
}
