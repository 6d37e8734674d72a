// Stand-in for the Facebook Audience Network ad type (not served): ads are never filled here.
package com.facebook.ads;

public interface Ad {
}
