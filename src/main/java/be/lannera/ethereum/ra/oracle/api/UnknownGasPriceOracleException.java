/*
 * Checked exception declared by each oracle lookup that takes a name.
 */
package be.lannera.ethereum.ra.oracle.api;

public class UnknownGasPriceOracleException extends Exception {
}
