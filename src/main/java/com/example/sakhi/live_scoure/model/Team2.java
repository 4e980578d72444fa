package com.example.sakhi.live_scoure.model;

/**
 * The second team of a match, with the same keys as Team1.
 */
public class Team2 extends Team1 {
}
