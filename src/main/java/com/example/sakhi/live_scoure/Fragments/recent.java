package com.example.sakhi.live_scoure.Fragments;

/**
 * RECENT tab: the whole current-matches screen of LiveMatch; a tap opens LiveMatch_Activity.
 */
public class recent extends LiveMatch {
}
