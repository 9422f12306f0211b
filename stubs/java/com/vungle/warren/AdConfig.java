// Stand-in for Vungle's AdConfig: a show's settings; the stand-in's shows take none.
package com.vungle.warren;

public class AdConfig {
}
