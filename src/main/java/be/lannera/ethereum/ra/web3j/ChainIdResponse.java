/*
 * Models a web3j JSON-RPC response whose string result holds the chain id.
 */
package be.lannera.ethereum.ra.web3j;

import java.math.BigInteger;

import org.web3j.protocol.core.Response;
import org.web3j.utils.Numeric;

public class ChainIdResponse extends Response<String> {

    public BigInteger getChainId() {
        // Decodes the 0x-prefixed hex quantity, so a result of "0x2a" gives 42.
        return Numeric.decodeQuantity(this.getResult());
    }
}
