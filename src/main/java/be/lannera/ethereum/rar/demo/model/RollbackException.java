/*
 * Checked exception that, thrown from an EJB method, makes the container roll back the current
 * transaction.
 */
package be.lannera.ethereum.rar.demo.model;

import javax.ejb.ApplicationException;

@ApplicationException(rollback = true)
public class RollbackException extends Exception {

    public RollbackException() {
    }

    public RollbackException(String msg) {
        super(msg);
    }
}
