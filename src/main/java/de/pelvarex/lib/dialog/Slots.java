package de.pelvarex.lib.dialog;

/**
 * Represents all Slots
 *
 * <table>
 *     <thead>
 *         <tr>
 *             <td>00</td>
 *             <td>01</td>
 *             <td>02</td>
 *             <td>03</td>
 *             <td>04</td>
 *             <td>05</td>
 *             <td>06</td>
 *             <td>07</td>
 *             <td>08</td>
 *         </tr>
 *     </thead>
 *     <thead>
 *         <tr>
 *     <tr>
 *         <td>09</td>
 *         <td>10</td>
 *         <td>11</td>
 *         <td>12</td>
 *         <td>13</td>
 *         <td>14</td>
 *         <td>15</td>
 *         <td>16</td>
 *         <td>17</td>
 *     </tr>
 *     </tr>
 *         </tr>
 *     </thead>
 *     <tr>
 *         <td>18</td>
 *         <td>19</td>
 *         <td>20</td>
 *         <td>21</td>
 *         <td>22</td>
 *         <td>23</td>
 *         <td>24</td>
 *         <td>25</td>
 *         <td>26</td>
 *     </tr>
 *     <tr>
 *         <td>27</td>
 *         <td>28</td>
 *         <td>29</td>
 *         <td>30</td>
 *         <td>31</td>
 *         <td>32</td>
 *         <td>33</td>
 *         <td>34</td>
 *         <td>35</td>
 *     </tr>
 *     <tr>
 *         <td>HOTBAR 0</td>
 *         <td>HOTBAR 1</td>
 *         <td>HOTBAR 2</td>
 *         <td>HOTBAR 3</td>
 *         <td>HOTBAR 4</td>
 *         <td>HOTBAR 5</td>
 *         <td>HOTBAR 6</td>
 *         <td>HOTBAR 7</td>
 *         <td>HOTBAR 8</td>
 *     </tr>
 * </table>
 *
 */
interface Slots {

	/**
	 * Raw slot numbers: armor at 5 to 8, offhand at 45. HOTBAR0 + n is hotbar slot n, so hotbar 4
	 * is 36 + 4 = 40.
	 */
	int
			// armor
			HELMET = 5,
			CHEST = 6,
			LEGS = 7,
			BOOTS = 8,
			HOTBAR0 = 36,
			// single slots
			OFFHAND = 45;

}
