/*
 * Immutable value holding a parsed RemoteConfig together with its version and hash strings. The
 * constructor throws on a null for any of the three, so the getters never return null. equals,
 * hashCode and toString cover all three fields.
 */
package ru.pelraro.portal.data.omicron.api;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.portal.model.RemoteConfig;

public final class OmicronConfig {

	private final RemoteConfig config;
	private final String version;
	private final String hash;

	public OmicronConfig(RemoteConfig config, String version, String hash) {
		Intrinsics.checkParameterIsNotNull(config, "config");
		Intrinsics.checkParameterIsNotNull(version, "version");
		Intrinsics.checkParameterIsNotNull(hash, "hash");
		this.config = config;
		this.version = version;
		this.hash = hash;
	}

	public RemoteConfig getConfig() {
		return config;
	}

	public String getVersion() {
		return version;
	}

	public String getHash() {
		return hash;
	}

	@Override
	public boolean equals(Object obj) {
		if (this != obj) {
			if (obj instanceof OmicronConfig) {
				OmicronConfig other = (OmicronConfig) obj;
				if (!Intrinsics.areEqual(config, other.config)
						|| !Intrinsics.areEqual(version, other.version)
						|| !Intrinsics.areEqual(hash, other.hash)) {
					return false;
				}
			} else {
				return false;
			}
		}
		return true;
	}

	@Override
	public int hashCode() {
		// The local variable hash shadows the field of the same name, which is why the last step
		// reads the field as this.hash.
		int hash = config != null ? config.hashCode() : 0;
		hash *= 31;
		hash += version != null ? version.hashCode() : 0;
		hash *= 31;
		hash += this.hash != null ? this.hash.hashCode() : 0;
		return hash;
	}

	@Override
	public String toString() {
		return "OmicronConfig(" +
				"config=" + config +
				", version=" + version +
				", hash=" + hash +
				")";
	}
}
