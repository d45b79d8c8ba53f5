package ch.qualerex.ju.db;

import javax.persistence.EntityManager;

import org.hibernate.Session;

/**
 * Utility functions over a JPA EntityManager.
 */
public class JuEmUtil {
    /**
     * Database types that can be detected.
     */
    public enum DbType {
        H2;
    }

    private final EntityManager em;

    /**
     * @param em EntityManager to work with
     */
    public JuEmUtil(EntityManager em) {
        this.em = em;
    }

    /**
     * Detects the type of the connected database from its JDBC metadata.
     * @return Database type
     */
    public DbType getDbType() {
        // unwrap needs Hibernate as the JPA provider. The product name comes from the JDBC
        // connection's metadata.
        String productName = this.em.unwrap(Session.class)
                .doReturningWork(conn -> conn.getMetaData().getDatabaseProductName());
        for (DbType type : DbType.values()) {
            // Names are matched ignoring case, so a new constant must equal the reported product
            // name, as H2 does for "H2".
            if (type.name().equalsIgnoreCase(productName)) {
                return type;
            }
        }
        throw new IllegalStateException("Unsupported database: " + productName);
    }
}
