package be.lannera.ethereum.ra.oracle;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ejb.Stateless;
import javax.enterprise.inject.Any;
import javax.enterprise.inject.spi.Bean;
import javax.enterprise.inject.spi.BeanManager;
import javax.inject.Inject;

import be.lannera.ethereum.ra.oracle.api.GasPriceOracle;
import be.lannera.ethereum.ra.oracle.api.UnknownGasPriceOracleException;
import be.lannera.ethereum.ra.oracle.spi.GasPriceOracleSpi;

/**
 * Serves the gas prices of the application's oracles, its CDI beans of type GasPriceOracleSpi, under their bean names.
 */
@Stateless
public class GasPriceOracleBean implements GasPriceOracle {

    @Inject
    private BeanManager beanManager;

    private Map<String, GasPriceOracleSpi> getOracles() {
        Map<String, GasPriceOracleSpi> oracles = new HashMap<>();
        for (Bean<?> bean : this.beanManager.getBeans(GasPriceOracleSpi.class, Any.Literal.INSTANCE)) {
            oracles.put(bean.getName(), (GasPriceOracleSpi) this.beanManager.getReference(bean, GasPriceOracleSpi.class,
                    this.beanManager.createCreationalContext(bean)));
        }
        return oracles;
    }

    private GasPriceOracleSpi getOracle(String name) throws UnknownGasPriceOracleException {
        GasPriceOracleSpi oracle = getOracles().get(name);
        if (oracle == null) {
            throw new UnknownGasPriceOracleException();
        }
        return oracle;
    }

    @Override
    public List<String> getGasPriceOracleNames() {
        return new ArrayList<>(getOracles().keySet());
    }

    @Override
    public Map<String, BigInteger> getGasPrices(Integer chainId) {
        Map<String, BigInteger> gasPrices = new HashMap<>();
        getOracles().forEach((name, oracle) -> gasPrices.put(name, oracle.getGasPrice(chainId)));
        return gasPrices;
    }

    @Override
    public BigInteger getGasPrice(String name, Integer chainId) throws UnknownGasPriceOracleException {
        return getOracle(name).getGasPrice(chainId);
    }

    @Override
    public BigInteger getMaxFeePerGas(String name) throws UnknownGasPriceOracleException {
        return getOracle(name).getMaxFeePerGas();
    }

    @Override
    public BigInteger getMaxPriorityFeePerGas(String name, Integer chainId) throws UnknownGasPriceOracleException {
        return getOracle(name).getMaxPriorityFeePerGas(chainId);
    }
}
