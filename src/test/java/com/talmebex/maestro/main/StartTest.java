package com.talmebex.maestro.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.talmebex.maestro.MaestroTestBase;

import org.junit.Test;

/**
 * After setup, the activity has finished loading and holds its views and one new music with a
 * first staff.
 */
public class StartTest extends MaestroTestBase {

    @Test
    public void startUpBuildsTheScoreScreenWithANewMusic() {
        assertTrue(m.isLoadingComplete);
        assertNotNull(m.score);
        assertNotNull(m.overlay);
        assertNotNull(m.toolbar);
        assertNotNull(m.edit);
        assertNotNull(m.status);
        assertFalse(m.staffs.isEmpty());
        assertNotNull(m.staffs.get(0));
    }
}
