package be.lannera.ethereum.ra.oracle.spi;

import java.io.Serializable;
import java.math.BigInteger;

/**
 * Implementations inherit Serializable, so their non-transient fields must be serializable too.
 */
public interface GasPriceOracleSpi extends Serializable {
	
	/**
	 * Retrieves the desired gas price.
	 * @param gasPriceSeverity the gas price severity
	 * @return A gas price.
	 */
	BigInteger getGasPrice(Integer gasPriceSeverity);
}
