/*
 * Holds one untyped state object that is read either as NetworkExtras (by addExtras) or as a
 * TextDirectionAlgorithm (by filter), so which methods work depends on what the constructor
 * received. Subclasses supply isEnabled and setKeyword, and filter turns the algorithm's int
 * result into true, false or isEnabled().
 */
package app.ads;

import android.os.Bundle;

import extras.NetworkExtras;

import builders.AdRequestBuilder;

import com.google.ads.mediation.admob.AdMobAdapter;

import requests.AdRequest;

import androidx.core.text.TextDirectionAlgorithm;

public abstract class RequestBuilder {
  public final Object state;

  public RequestBuilder(Object state) {
    this.state = state;
  }

  /**
   * The no-argument form starts with fresh NetworkExtras and adds a fixed id string to its
   * testDeviceIds.
   */
  public RequestBuilder() {
    this(new NetworkExtras());
    ((NetworkExtras) state).testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
  }

  public abstract boolean isEnabled();

  public boolean shouldAccept(AdRequest request) {
    return true;
  }

  public abstract void setKeyword(String keyword);

  public final RequestBuilder addExtras(Bundle networkExtras) {
    NetworkExtras extras = (NetworkExtras) state;
    extras.getClass();
    extras.adapterExtras.putBundle(AdMobAdapter.class.getName(), networkExtras);
    if (AdMobAdapter.class.equals(AdMobAdapter.class)) {
      boolean emulatorLiveAds = networkExtras.getBoolean("_emulatorLiveAds");
      // A true "_emulatorLiveAds" flag in the given bundle removes that same id again.
      if (emulatorLiveAds) {
        extras.testDeviceIds.remove("B3EEABB8EE11C2BE770B684D95219ECB");
      }
    }

    return (AdRequestBuilder) this;
  }

  public final boolean filter(CharSequence source, int start) {
      // Rejects a null source, a negative start, or a start past the end; a start equal to the
      // length is allowed.
      if (source == null  ||  start < 0  ||  source.length() - start < 0) {
          throw new IllegalArgumentException();
      }

      TextDirectionAlgorithm filterState = (TextDirectionAlgorithm) state;
      if (filterState == null) {
          return this.isEnabled();
      }
      int result = filterState.match(source, start);
      // Result 0 gives true, 1 gives false, and any other value defers to isEnabled(); for
      // example, 2 on a builder built with enabled false yields false.
      return result != 0 ? result != 1 ? this.isEnabled() : false : true;
  }
}
