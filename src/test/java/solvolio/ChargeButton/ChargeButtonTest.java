/*
 * Runs the compiled plug-in through the stub Server's main, captures everything it prints, and
 * checks the players' messages, whether the button stayed up, and the final balances.
 */
package solvolio.ChargeButton;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Server;
import org.junit.Test;

public class ChargeButtonTest {
	/**
	 * Words after target/classes are alice's balance (or none, which gives no economy), then the
	 * sign's lines; for example, 7.25 less 3 leaves alice 4.25.
	 */
	String press(String line) throws Exception {
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out));
		Server.main(("target/classes " + line).split(" "));
		System.setOut(console);
		return out.toString();
	}

	@Test
	public void chargesWhoCanPay() throws Exception {
		assertEquals("[alice] Paid 3.0 coins to bob\n[bob] Got 3.0 coins from alice\nButton went down\n{alice=4.25, bob=3.0}\n", press("7.25 cHARGE bob 3"));
	}

	@Test
	public void refusesWhoCannotPay() throws Exception {
		assertEquals("[alice] You need 2.0 coins\n[bob] Unpaid 2.0 coins from alice\nButton stayed up\n{alice=1.0, bob=0.0}\n", press("1 Charge bob 2"));
	}

	@Test
	public void withoutEconomyShutsDown() throws Exception {
		assertEquals("Button went down\n", press("none Charge bob 3"));
	}

	@Test
	public void unparsablePriceChargesNothing() throws Exception {
		assertEquals("Button went down\n{alice=7.25, bob=0.0}\n", press("7.25 Charge bob abc"));
	}
}
