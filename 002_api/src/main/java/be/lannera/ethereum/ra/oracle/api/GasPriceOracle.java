package be.lannera.ethereum.ra.oracle.api;

import java.math.BigInteger;
import java.util.List;
import java.util.Map;

import javax.ejb.Local;

/**
 * Local EJB view, so callers must run in the same application.
 */
@Local
public interface GasPriceOracle {

    List<String> getGasPriceOracleNames();

    Map<String, BigInteger> getGasPrices(Integer blockNumber);

    BigInteger getGasPrice(String name, Integer blockNumber) throws UnknownGasPriceOracleException;
}
