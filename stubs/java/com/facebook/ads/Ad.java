// Stand-in for the Facebook Audience Network Ad interface (ad service; no network).
package com.facebook.ads;

public interface Ad {
}
