/*
 * Gson builds the whole tree from one reply: the root holds only Message, and Message holds the
 * match, market, batting and bowling objects, each filled from its annotated key. Every nested
 * type is static except Playerdetail, which is the element type of the batting list. The values
 * declared here are Strings except playerstate, a Boolean, and missing keys leave null, so each
 * step of a chain such as getMessage().getMarket().getAllball() can return null.
 */
package com.example.sakhi.live_scoure.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the session API reply: the match, the betting market, the batsmen and the
 * bowler, all under "message".
 */
public class SessionData {

    /**
     * A reply without "message" leaves this null, and every getter chain from the root then fails
     * at its first step.
     */
    @SerializedName("message")
    @Expose
    private Message message;

    public Message getMessage() {
        return message;
    }

    /**
     * The match, market, batting and bowling parts of the reply.
     */
    public static class Message {

        /**
         * Keys are fixed by the annotation strings, spelling included ("bowlling"); the Java
         * fields can be renamed, but changing a string breaks the mapping.
         */
        @SerializedName("match")
        @Expose
        private Match match;
        @SerializedName("market")
        @Expose
        private Market market;
        @SerializedName("batting")
        @Expose
        private Batting batting;
        @SerializedName("bowlling")
        @Expose
        private Bowlling bowlling;

        /**
         * Each of the four getters returns null when the reply omits that part.
         */
        public Match getMatch() {
            return match;
        }

        public Market getMarket() {
            return market;
        }

        public Batting getBatting() {
            return batting;
        }

        public Bowlling getBowlling() {
            return bowlling;
        }

    }

    /**
     * The model match (name, dated, timed, toss, run, wickate, overcurrent, overtotle, target,
     * crr, filled by Gson from the same keys) plus the current run and the required rate.
     */
    public static class Match extends match {

        /**
         * matchCurrentRun and rrr are read as text; a JSON number arrives as its string form.
         */
        @SerializedName("matchCurrentRun")
        @Expose
        private String matchCurrentRun;
        @SerializedName("rrr")
        @Expose
        private String rrr;

        public String getMatchCurrentRun() {
            return matchCurrentRun;
        }

        public String getRrr() {
            return rrr;
        }

    }

    /**
     * The betting market: rates, favourite, session runs and the balls of the current over.
     */
    public static class Market {

        /**
         * Rates, runs, balls, session and over are all Strings; no rate is parsed or checked.
         */
        @SerializedName("ratefrom")
        @Expose
        private String ratefrom;
        @SerializedName("rateto")
        @Expose
        private String rateto;
        @SerializedName("favorite")
        @Expose
        private String favorite;
        @SerializedName("run")
        @Expose
        private String run;
        @SerializedName("ball")
        @Expose
        private String ball;
        @SerializedName("session")
        @Expose
        private String session;
        @SerializedName("over")
        @Expose
        private String over;
        /**
         * A nested object, not a list: the six balls come as named keys.
         */
        @SerializedName("allball")
        @Expose
        private Allball allball;

        public String getRatefrom() {
            return ratefrom;
        }

        public String getRateto() {
            return rateto;
        }

        public String getFavorite() {
            return favorite;
        }

        public String getRun() {
            return run;
        }

        public String getBall() {
            return ball;
        }

        public String getSession() {
            return session;
        }

        public String getOver() {
            return over;
        }

        public Allball getAllball() {
            return allball;
        }

    }

    /**
     * The six balls of the current over, first to six.
     */
    public static class Allball {

        /**
         * Keys run "first" to "fourth", then "five" and "six"; each getter follows its key, so
         * getFive returns the fifth ball's value.
         */
        @SerializedName("first")
        @Expose
        private String first;
        @SerializedName("second")
        @Expose
        private String second;
        @SerializedName("third")
        @Expose
        private String third;
        @SerializedName("fourth")
        @Expose
        private String fourth;
        @SerializedName("five")
        @Expose
        private String five;
        @SerializedName("six")
        @Expose
        private String six;

        public String getFirst() {
            return first;
        }

        public String getSecond() {
            return second;
        }

        public String getThird() {
            return third;
        }

        public String getFourth() {
            return fourth;
        }

        public String getFive() {
            return five;
        }

        public String getSix() {
            return six;
        }

    }

    /**
     * The current ball and the batsmen at the crease.
     */
    public static class Batting {

        /**
         * The current ball is a single String; the batsmen come as a list, null when
         * "playerdetails" is missing and empty when it is [].
         */
        @SerializedName("currentball")
        @Expose
        private String currentball;
        /**
         * Inside SessionData the simple name Playerdetail means the nested class below, not the
         * top-level Playerdetail of the same package, so each element has run, ball, four, six,
         * strickrate and playerstate.
         */
        @SerializedName("playerdetails")
        @Expose
        private List<Playerdetail> playerdetails;

        public String getCurrentball() {
            return currentball;
        }

        public List<Playerdetail> getPlayerdetails() {
            return playerdetails;
        }

    }

    /**
     * One batsman row; an inner class, so callers create it with
     * {@code new SessionData().new Playerdetail()}. The screens also reuse it for the bowler row.
     */
    public class Playerdetail {

        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("run")
        @Expose
        private String run;
        @SerializedName("ball")
        @Expose
        private String ball;
        @SerializedName("four")
        @Expose
        private String four;
        @SerializedName("six")
        @Expose
        private String six;
        @SerializedName("strickrate")
        @Expose
        private String strickrate;
        /**
         * Boxed, so it is null when the key is absent, and unboxing it in a condition then throws
         * NullPointerException.
         */
        @SerializedName("playerstate")
        @Expose
        private Boolean playerstate;

        public String getName() {
            return name;
        }

        /**
         * Every field has a setter, so a row built by hand needs no JSON.
         */
        public void setName(String name) {
            this.name = name;
        }

        public String getRun() {
            return run;
        }

        public void setRun(String run) {
            this.run = run;
        }

        public String getBall() {
            return ball;
        }

        public void setBall(String ball) {
            this.ball = ball;
        }

        public String getFour() {
            return four;
        }

        public void setFour(String four) {
            this.four = four;
        }

        public String getSix() {
            return six;
        }

        public void setSix(String six) {
            this.six = six;
        }

        public String getStrickrate() {
            return strickrate;
        }

        public void setStrickrate(String strickrate) {
            this.strickrate = strickrate;
        }

        public Boolean getPlayerstate() {
            return playerstate;
        }

        public void setPlayerstate(Boolean playerstate) {
            this.playerstate = playerstate;
        }

    }

    /**
     * The current bowler and his figures.
     */
    public static class Bowlling {

        /**
         * Only the bowler's name is a direct String; the figures come as the nested bowllerball
         * object.
         */
        @SerializedName("bowllername")
        @Expose
        private String bowllername;
        @SerializedName("bowllerball")
        @Expose
        private Bowllerball bowllerball;

        public String getBowllername() {
            return bowllername;
        }

        public Bowllerball getBowllerball() {
            return bowllerball;
        }

    }

    /**
     * The current bowler's figures.
     */
    public static class Bowllerball {

        @SerializedName("over")
        @Expose
        private String over;
        /**
         * This "match" key is a String inside the bowler figures, unrelated to Message's match
         * object.
         */
        @SerializedName("match")
        @Expose
        private String match;
        @SerializedName("run")
        @Expose
        private String run;
        @SerializedName("wicket")
        @Expose
        private String wicket;
        /**
         * Kept as text; a caller that wants a number parses it.
         */
        @SerializedName("economy")
        @Expose
        private String economy;

        public String getOver() {
            return over;
        }

        public String getMatch() {
            return match;
        }

        public String getRun() {
            return run;
        }

        public String getWicket() {
            return wicket;
        }

        public String getEconomy() {
            return economy;
        }

    }

}
