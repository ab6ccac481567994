package com.dratevex.um3.ui.home.entity;

import static org.junit.Assert.assertEquals;

import com.dratevex.apebase.base.User;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The profile completeness shown on the edit-profile screen. */
@RunWith(RobolectricTestRunner.class)
public class UserConstantsKtTest {
    private static User user(String json) {
        return new Gson().fromJson(json, User.class);
    }

    @Test
    public void countsApprovedItemsAndFilledFieldsOutOf27() {
        // 2 base + 2 approved photos (the rejected one and the one under review don't count)
        // + gender + country; a zero height and an empty school don't count: 6 / 27 = 22.2%.
        User u = user("{\"phone\":\"1\",\"uuid\":\"u\",\"token\":\"t\",\"gender\":\"male\",\"country\":\"CN\","
                + "\"height\":0,\"school\":\"\",\"photos\":[{\"audit_status\":{\"status\":\"approved\"}},"
                + "{\"audit_status\":{\"status\":\"approved\"}},{\"audit_status\":{\"status\":\"rejected\"}},{}]}");
        assertEquals(22, UserConstantsKt.getUserCompleteRate(u));
        assertEquals(7, UserConstantsKt.getUserCompleteRate(null));
    }

    @Test
    public void capsAt100() {
        StringBuilder photos = new StringBuilder();
        for (int i = 0; i < 30; i++) {
            photos.append(i == 0 ? "" : ",").append("{\"audit_status\":{\"status\":\"approved\"}}");
        }
        User u = user("{\"phone\":\"1\",\"uuid\":\"u\",\"token\":\"t\",\"photos\":[" + photos + "]}");
        assertEquals(100, UserConstantsKt.getUserCompleteRate(u));
    }
}
