package ch.qualerex.ju.testing.db;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

import org.junit.After;
import org.junit.Before;

import ch.qualerex.ju.db.JuEmUtil;

/**
 * Base class for database tests: each test gets an EntityManager of the persistence unit "ju".
 */
public abstract class AbstractDbTest {
    /**
     * Utility over the EntityManager of the running test.
     */
    protected JuEmUtil emUtil;

    private EntityManagerFactory emf;
    private EntityManager em;

    /**
     * Opens the EntityManager before each test.
     */
    @Before
    public void openEm() {
        // A new factory for each test keeps one test's state out of the next. The persistence unit
        // "ju" must be defined.
        this.emf = Persistence.createEntityManagerFactory("ju");
        this.em = this.emf.createEntityManager();
        this.emUtil = new JuEmUtil(this.em);
    }

    /**
     * Closes what openEm opened.
     */
    @After
    public void closeEm() {
        // The EntityManager is closed before the factory that created it.
        this.em.close();
        this.emf.close();
    }
}
