package com.jalnezo.comm.widget.global.app.bean.mihoyo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** A role's real-time note in the star-rail game: stamina and assignments; times in seconds. */
public class RpgDailyNote {
    @SerializedName("current_stamina")
    public int currentStamina;
    @SerializedName("max_stamina")
    public int maxStamina;
    /**
     * Seconds until full as an int, unlike the open-world note's text; e.g. 3600 is one hour.
     */
    @SerializedName("stamina_recover_time")
    public int staminaRecoverTime;
    /**
     * The key is spelled as the API sends it; changing it leaves the field at 0.
     */
    @SerializedName("accepted_epedition_num")
    public int acceptedEpeditionNum;
    @SerializedName("total_expedition_num")
    public int totalExpeditionNum;
    public List<Expedition> expeditions;

    public static class Expedition {
        public String name;
        /** Picture addresses of the characters sent. */
        public List<String> avatars;
        /** "Ongoing" or "Finished". */
        public String status;
        @SerializedName("remaining_time")
        public int remainingTime;
    }
}
