package openhelper;

import androidx.room.DatabaseConfiguration;

/**
 * What AppDatabase_Impl hands its open helper: the schema version, Room's configuration and the
 * database's delegate.
 */
public final class OpenHelperConfig {
    public int version;
    public DatabaseConfiguration configuration;
    public Object delegate;
}
