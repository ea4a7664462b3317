package di;

import provider.Provider;

/**
 * Marker interface extending {@link Provider}.
 */
public interface ScopedProvider extends Provider {}
