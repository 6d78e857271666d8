// Stand-in for AdMob's AdRequest.Builder (play-services-ads is not served). No ad SDK is here, so a
// request built with it is never enabled; keywords are kept in its NetworkExtras.
package builders;

import app.ads.RequestBuilder;

import extras.NetworkExtras;

public class AdRequestBuilder extends RequestBuilder {
    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public void setKeyword(String keyword) {
        ((NetworkExtras) state).keywords.add(keyword);
    }
}
