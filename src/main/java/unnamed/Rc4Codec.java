/*
 * XORs a byte array in place with an RC4 keystream built from a fixed embedded key. Because XOR is
 * its own inverse, the same call reverses the change. A fresh state is built on every call, so
 * each array is processed from the start of the keystream.
 */
package unnamed;

public final class Rc4Codec {
	
	// Encrypts or decrypts in place; returns null if the key schedule failed.
	public static byte[] crypt(byte[] src) {

		char[]  key = "QrMgt8GGYI6T52ZY5AnhtxkLzb8egpFn3j5JELI8H6wtACbUnZ5cc3aYTsTRbmkAkRJeYbtx92LPBWm7nBO9UIl7y5i5MQNmUZNf5QENurR5tGyo7yJ2G0MBjWvy6iAtlAbacKP0SwOUeUWx5dsBdyhxa7Id1APtybSdDgicBDuNjI0mlZFUzZSS9dmN8lBD0WTVOMz0pRZbR3cysomRXOO1ghqjJdTcyDIxzpNAEszN8RMGjrzyU7Hjbmwi6YNK".toCharArray();

		Rc4State s = new Rc4State();

		int keyLength = key.length;

		int i, j, t;

		s.sBox = new int[0x100];
		for (i = 0x0; i < 0x100; i += 0x1) {

			s.sBox[i] = i & 0xFF;
		}

		s.i = 0x0;
		s.j = 0x0;

		// Key scheduling: permute the state with the key.
		for (j = i = 0x0; i < 0x100; i += 0x1) {

			try {
				t = s.sBox[i];
				// Precedence makes this (j + key char + t) & 0xFF, so a sum of 300, for example,
				// wraps to 44.
				j = j + key[i % keyLength] + t & 0xFF;
				s.sBox[i] = s.sBox[j];
				s.sBox[j] = t;
			} catch (Exception e) {

				s = null;
				break;
			}
		}

		if (s != null) {

			int index = 0;
			int k;

			i = s.i;
			j = s.j;
			while (index < src.length) {
				i += 0x1;
				i &= 0xFF;
				t = s.sBox[i];
				j = j + t & 0xFF;
				s.sBox[i] = s.sBox[j];
				s.sBox[j] = t;
				k = ((t + s.sBox[i]) & 0xFF);
				src[index] = (byte)((int)src[index] ^ s.sBox[k]);
				index += 1;
			}
			s.i = i;
			s.j = j;
		} else {

			src = null;
		}
		return src;
	}

	public static final class Rc4State {

		public int[] sBox;
		public int i, j;
	}
}
