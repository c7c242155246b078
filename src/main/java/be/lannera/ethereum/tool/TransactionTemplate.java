/*
 * Mutable holder of transaction fields, all public, with no logic or validation.
 */
package be.lannera.ethereum.tool;

public class TransactionTemplate {

    public String description;

    public String from, to;

    public double value;

    /**
     * Boxed fields can stay null when unset; primitive value and nonce default to zero.
     */
    public Double gasPrice;

    public Double maxFeePerGas, maxPriorityFeePerGas;

    public long nonce;

    public Long chainId;
}
