/*
 * Immutable StartConfig that carries a push news id, its URL and a flag saying whether the push
 * still needs handling. Instances are built directly or derived through copy. copyWithDefaults
 * chooses, field by field, between a config's own value and a supplied one. Equality and hashing
 * cover all three fields, and Companion hands out one shared empty instance.
 */
package ru.pelraro.portal.data.config;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PushNewsMainScreenStartConfig extends StartConfig {
	
	public static final Companion Companion = new Companion(null);
	
	/**
	 * Shared placeholder with id -1, an empty URL and flag false; the repository starts with it,
	 * and its hash works out to 0 (see hashCode).
	 */
	private static final PushNewsMainScreenStartConfig EMPTY =
		new PushNewsMainScreenStartConfig(-1, "", false);
	
	private final long pushNewsId;
	private final String pushNewsUrl;
	private final boolean needHandlePush;
	
	public PushNewsMainScreenStartConfig(long pushNewsId,
	                              String pushNewsUrl,
	                              boolean needHandlePush) {
		
		super(null);
		Intrinsics.checkParameterIsNotNull(pushNewsUrl, "pushNewsUrl");
		this.pushNewsId = pushNewsId;
		this.pushNewsUrl = pushNewsUrl;
		this.needHandlePush = needHandlePush;
	}
	
	// Keeps this config's value for every field whose bit is set in defaultsMask.
	public static PushNewsMainScreenStartConfig copyWithDefaults(PushNewsMainScreenStartConfig config,
	                                                             long pushNewsId,
	                                                             String pushNewsUrl,
	                                                             boolean needHandlePush,
	                                                             int defaultsMask,
	                                                             Object marker) {
		// Example: mask 5 (bits 1 and 4) returns the old id and flag with the new URL, while mask
		// 0 uses all three passed arguments.
		return config.copy(
			(defaultsMask & 1) != 0 ? config.pushNewsId : pushNewsId,
			(defaultsMask & 2) != 0 ? config.pushNewsUrl : pushNewsUrl,
			(defaultsMask & 4) != 0 ? config.needHandlePush : needHandlePush);
	}
	
	/**
	 * The name Kotlin gives copy with default arguments; the same as copyWithDefaults.
	 */
	public static PushNewsMainScreenStartConfig copy$default(PushNewsMainScreenStartConfig config,
	                                                         long pushNewsId,
	                                                         String pushNewsUrl,
	                                                         boolean needHandlePush,
	                                                         int defaultsMask,
	                                                         Object marker) {
		return copyWithDefaults(config, pushNewsId, pushNewsUrl, needHandlePush, defaultsMask, marker);
	}

	public final long getPushNewsId() {
		return this.pushNewsId;
	}
	
	public final PushNewsMainScreenStartConfig copy(long pushNewsId, String pushNewsUrl, boolean needHandlePush) {
		Intrinsics.checkParameterIsNotNull(pushNewsUrl, "pushNewsUrl");
		return new PushNewsMainScreenStartConfig(pushNewsId, pushNewsUrl, needHandlePush);
	}
	
	public final String getPushNewsUrl() {
		return this.pushNewsUrl;
	}
	
	public final boolean isNeedHandlePush() {
		return this.needHandlePush;
	}
	
	@Override
	public boolean equals(Object obj) {
		if (this != obj) {
			if (obj instanceof PushNewsMainScreenStartConfig) {
				PushNewsMainScreenStartConfig other = (PushNewsMainScreenStartConfig)obj;
				// Other StartConfig kinds never match, even with equal data; the URL is compared
				// by value.
				if (this.pushNewsId == other.pushNewsId && Intrinsics.areEqual((Object)this.pushNewsUrl, (Object)other.pushNewsUrl) && this.needHandlePush == other.needHandlePush) {
					return true;
				}
			}
			
			return false;
		} else {
			return true;
		}
	}
	
	@Override
	public int hashCode() {
		// Folds the 64-bit id into 32 bits by XOR of its two halves; id -1 gives 0, and with an
		// empty URL and a false flag the whole hash stays 0.
		int result = (int)(this.pushNewsId ^ this.pushNewsId >>> 32);
		result = result * 31 + (this.pushNewsUrl != null ? this.pushNewsUrl.hashCode() : 0);
		int handlePushHash = this.needHandlePush ? 1 : 0;
		result = result * 31 + handlePushHash;
		return result;
	}
	
	@Override
	public String toString() {
		return "PushNewsMainScreenStartConfig(pushNewsId=" + this.pushNewsId + ", " +
			"pushNewsUrl=" + this.pushNewsUrl + ", needHandlePush=" + this.needHandlePush + ")";
	}
	
	public static final class Companion {
		private Companion() {
		}
		
		public Companion(DefaultConstructorMarker marker) {
			this();
		}
		
		/**
		 * Returns the same instance on every call, so callers can also compare against it by
		 * identity.
		 */
		public final PushNewsMainScreenStartConfig getEmpty() {
			return PushNewsMainScreenStartConfig.EMPTY;
		}
	}
}
