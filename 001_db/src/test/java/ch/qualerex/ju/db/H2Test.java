package ch.qualerex.ju.db;

import ch.qualerex.ju.testing.db.AbstractDbTest;

import org.junit.Assert;
import org.junit.Test;

/**
 * Tests that are executed on H2 databases.
 */
public class H2Test extends AbstractDbTest {
    @Test
    public void dbType_isReckognized() {
        // Fails unless the inherited emUtil detects the connected database as H2.
        Assert.assertEquals(JuEmUtil.DbType.H2, this.emUtil.getDbType());
    }
}
