package be.lannera.ethereum.ra.oracle.spi;

import java.io.Serializable;
import java.math.BigInteger;

/**
 * Extending Serializable obliges implementations to keep all non-transient fields serializable.
 */
public interface GasPriceOracleSpi extends Serializable {

    /**
     * Retrieves the desired gas price.
     * @param maxBlocks the gas price severity
     * @return A gas price.
     */
    BigInteger getGasPrice(Integer maxBlocks);

    BigInteger getMaxFeePerGas();

    BigInteger getMaxPriorityFeePerGas(Integer maxBlocks);

}
