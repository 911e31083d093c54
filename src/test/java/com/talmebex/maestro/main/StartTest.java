/*
 * Checks the first screen after start-up: loading completes with the score, overlay, toolbar, edit
 * and status views and a first staff, and the status strip grows once a system field is set.
 */
package com.talmebex.maestro.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.talmebex.maestro.MaestroTestBase;
import com.talmebex.maestro.resource.MScale;

import org.junit.Test;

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

    @Test
    public void theStatusStripTakesTheSizeOfANewAnchorOnScreen() {
        assertEquals(MScale.s45, m.status.getHeight());
        m.status.setSystemField(MScale.s100, MScale.s100);
        idle(50);
        // In landscape the height is the field's own MScale.s100; otherwise the strip adds
        // MScale.s45, MScale.s100 and MScale.s5.
        assertEquals(m.isLandscape() ? MScale.s100 : MScale.s45 + MScale.s100 + MScale.s5, m.status.getHeight());
    }
}
