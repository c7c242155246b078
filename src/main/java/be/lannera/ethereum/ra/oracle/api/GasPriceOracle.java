/*
 * Declares the local EJB contract for reading gas price values from named oracles, mostly per
 * chain ID, where name-based lookups may fail with a checked exception.
 */
package be.lannera.ethereum.ra.oracle.api;

import java.math.BigInteger;
import java.util.List;
import java.util.Map;

import javax.ejb.Local;

@Local
public interface GasPriceOracle {

    List<String> getGasPriceOracleNames();

    Map<String, BigInteger> getGasPrices(Integer chainId);

    BigInteger getGasPrice(String name, Integer chainId) throws UnknownGasPriceOracleException;

    /**
     * Unlike the other lookups, this one takes no chain ID.
     */
    BigInteger getMaxFeePerGas(String name) throws UnknownGasPriceOracleException;

    BigInteger getMaxPriorityFeePerGas(String name, Integer chainId) throws UnknownGasPriceOracleException;
}
