// Stand-in for AdMob's AdRequest (play-services-ads is not served); only its type is used.
package requests;

public final class AdRequest {
}
