// Stand-in for the ad network SDK, which cannot be had here: only the members this app calls.
// It makes no network call; every ad "loads" at once and is shown as a plain placeholder.
package com.facebook.ads;

/** An ad handed back to the listeners. */
public interface Ad {
}
